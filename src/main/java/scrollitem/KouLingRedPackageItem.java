package scrollitem;

/** A password red packet on the banner: sending its password in the chat claims it. */
public class KouLingRedPackageItem extends RedPackageScrollItem {

    /** Told the password when the item's copy button is tapped (it goes into the input). */
    public interface Listener {
        void onKouLingClick(String kouLing);
    }

    private String kouLing = "";
    private Listener onKouLingClickListener;

    public KouLingRedPackageItem(int viewType) {
        super(viewType);
    }

    public String getKouLing() {
        return kouLing;
    }

    public void setKouLing(String kouLing) {
        this.kouLing = kouLing == null ? "" : kouLing;
    }

    public void setRedPacketId(int id) {
        this.id = id;
    }

    public Listener getOnKouLingClickListener() {
        return onKouLingClickListener;
    }

    public void setListener(Listener listener) {
        onKouLingClickListener = listener;
    }
}
