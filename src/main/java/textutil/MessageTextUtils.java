package textutil;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The centred line a group shows for a team event. The event's attachment is JSON:
 * {"type": NIM's notification type, "operatorName": who did it, "targetNames": [whom it concerns],
 * "teamName": the new name (UpdateTeam), "mute": true or false (MuteTeamMember)}.
 */
public class MessageTextUtils {

    /**
     * The event's text; a message that is no team event shows its own text. The names come with the
     * event, so the team (sessionId) need not be asked for its members.
     */
    public static String getDisplayText(IMMessage message, String sessionId) {
        MsgAttachment attachment = message.getAttachment();
        if (!(attachment instanceof NotificationAttachment)) {
            return message.getContent() == null ? "" : message.getContent();
        }
        JSONObject event;
        try {
            event = new JSONObject(attachment.toJson());
        } catch (JSONException e) {
            return "群信息已更新";
        }
        String operator = event.optString("operatorName", "群主");
        String targets = join(event.optJSONArray("targetNames"));
        switch (event.optString("type")) {
            case "InviteMember":
                return operator + "邀请" + targets + "加入了群聊";
            case "PassTeamApply":
                return targets + "加入了群聊";
            case "AcceptInvite":
                return operator + "接受邀请加入了群聊";
            case "KickMember":
                return targets + "被" + operator + "移出了群聊";
            case "LeaveTeam":
                return operator + "退出了群聊";
            case "DismissTeam":
                return "群聊已解散";
            case "TransferOwner":
                return operator + "将群主转让给" + targets;
            case "AddTeamManager":
                return targets + "被设为管理员";
            case "RemoveTeamManager":
                return targets + "被取消管理员";
            case "MuteTeamMember":
                return targets + (event.optBoolean("mute") ? "被禁言" : "被解除禁言");
            case "UpdateTeam":
                String name = event.optString("teamName");
                return name.isEmpty() ? operator + "更新了群信息" : operator + "将群名称改为“" + name + "”";
            default:
                return "群信息已更新";
        }
    }

    private static String join(JSONArray names) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; names != null && i < names.length(); i++) {
            out.append(i > 0 ? "、" : "").append(names.optString(i));
        }
        return out.toString();
    }
}
