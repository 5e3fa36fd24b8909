/*
 * Effect subclass that wraps a list of other Effects; the list is stored as passed and returned as
 * is by getDataList.
 */
package group.taczexpands.dist;

import java.util.List;

public final class ResultList extends Effect {
    private final List dataList;

    public ResultList(List<? extends Effect> list) {
        this.dataList = list;
    }

    public final List<Effect> getDataList() {
        return dataList;
    }
}
