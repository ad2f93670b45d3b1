package bean;

import mine.MineTabData;
import proto.MineInfoResponse;

/** What MainMinePresenterImpl hands the "mine" tab: the header's figures. */
public class TopTabData extends MineTabData {

    public TopTabData() {
    }

    public TopTabData(MineInfoResponse info) {
        super(info);
    }
}
