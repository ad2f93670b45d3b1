/*
 * Turns an IM attachment's JSON back into one of the seven message classes. The "type" number
 * picks the class, which then reads its own fields from the "data" object. Any input it cannot use
 * ends as null rather than an exception.
 */
package attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

import h6.CustomKouLingRedPackageAttachment;

/** Rebuilds the library's message kinds from their JSON; an unknown type gives no attachment. */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            CustomAttachment attachment;
            // getInt throws when "type" is missing or is not a number, and the catch turns that
            // into null; a known shape with an unlisted number, e.g. {"type":9}, reaches default
            // and also gives null.
            switch (object.getInt("type")) {
                case CustomAttachment.TYPE_PICTURE:
                    attachment = new CustomPictureAttachment();
                    break;
                case CustomAttachment.TYPE_OFFICIAL_RED_PACKAGE:
                    attachment = new OfficialRedPackageAttachment();
                    break;
                case CustomAttachment.TYPE_USER_RED_PACKAGE:
                    attachment = new CustomUserRedPackageAttachment();
                    break;
                case CustomAttachment.TYPE_KOU_LING_RECORD:
                    attachment = new KouLingRecordAttachment();
                    break;
                case CustomAttachment.TYPE_RESERVATION:
                    attachment = new RedPackageReservationAttachment();
                    break;
                case CustomAttachment.TYPE_SHARE_ACCOUNT:
                    attachment = new ShareAccountAttachment();
                    break;
                case CustomAttachment.TYPE_KOU_LING_RED_PACKAGE:
                    attachment = new CustomKouLingRedPackageAttachment();
                    break;
                default:
                    return null;
            }
            JSONObject data = object.optJSONObject("data");
            // A missing or non-object "data" still lets the class read its fields, each falling to
            // its default, so {"type":1} gives a picture with url "" and size 0.
            attachment.parseData(data == null ? new JSONObject() : data);
            return attachment;
        } catch (JSONException e) {
            return null;
        }
    }
}
