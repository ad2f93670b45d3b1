package attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A red package the group's officials sent; its title shows on the card. */
public class OfficialRedPackageAttachment extends RedPackage {
    private String title = "";
    private int type;

    public OfficialRedPackageAttachment() {
        super(TYPE_OFFICIAL_RED_PACKAGE);
    }

    public String getTitle() {
        return title;
    }

    /** The title, under the name the cover shows it by. */
    public String getTopText() {
        return title;
    }

    /** The group's kind (in-app or in-game group) the card is shown in. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void packData(JSONObject data) throws JSONException {
        data.put("id", redPackageId).put("title", title).put("gameId", gameId);
    }

    @Override
    protected void parseData(JSONObject data) {
        redPackageId = data.optLong("id");
        title = data.optString("title");
        gameId = data.optLong("gameId");
    }
}
