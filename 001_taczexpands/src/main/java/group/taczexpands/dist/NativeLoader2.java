package group.taczexpands.dist;

public final class NativeLoader2 {

	public final native boolean init();

	private NativeLoader2() {
	}

	public static final NativeLoader2 INSTANCE = new NativeLoader2();
}
