package group.taczexpands.coremod;

import cpw.mods.modlauncher.api.IEnvironment;
import cpw.mods.modlauncher.api.ITransformationService;
import cpw.mods.modlauncher.api.ITransformer;
import cpw.mods.modlauncher.api.IncompatibleEnvironmentException;

import java.util.List;
import java.util.Set;

public class TACZExpandsPlugin implements ITransformationService {
    private static String[] strings;

    static {
        initStrings();
    }

    @Override
    public void initialize(IEnvironment environment) {}

    @Override
    public String name() {
        return strings[0];
    }

    @Override
    public void onLoad(IEnvironment environment, Set<String> otherServices) throws IncompatibleEnvironmentException {
        
    }

    private static void initStrings() {
        strings = new String[]{
            StringDecryptor.decrypt("TgHSin82kjKQA9SVDQpImUJwmEfK3EIM5Wt+buUV0mg=", new long[]{5808689889408930069L, 8562526566261499223L})
         };
    }
    
    @Override
    public List<ITransformer> transformers() {
        return List.of(
            new AmmoBoxItemDataAccessorTransformer(),
            new AmmoItemDataAccessorTransformer(),
            new GunItemDataAccessorTransformer()
        );
    }
}
