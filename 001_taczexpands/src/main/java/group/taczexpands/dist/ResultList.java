package group.taczexpands.dist;

import java.util.List;

public final class ResultList extends Effect {
    private final List _dataList;

    public ResultList(List<? extends Effect> list) {
        this._dataList = list;
    }

    public final List<Effect> getDataList() {
        return _dataList;
    }
}
