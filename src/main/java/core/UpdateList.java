package core;

import java.util.ArrayList;
import java.util.List;

import proto.SoftData;

/** The installed games that have a newer version to download. */
public final class UpdateList {
    private final List<SoftData> softDataList;

    public UpdateList(List<SoftData> softDataList) {
        this.softDataList = new ArrayList<>(softDataList);
    }

    public List<SoftData> getSoftDataList() {
        return softDataList;
    }
}
