package textutil;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;

public class MessageTextUtilsTest {

    private static String text(String event) {
        IMMessage message = new IMMessage("team1", SessionTypeEnum.Team, MsgTypeEnum.notification, null,
                new NotificationAttachment(event), 0);
        return MessageTextUtils.getDisplayText(message, "team1");
    }

    @Test
    public void teamEventsReadAsTheGroupShowsThem() {
        assertEquals("星河旅人邀请云帆、果园加入了群聊",
                text("{\"type\":\"InviteMember\",\"operatorName\":\"星河旅人\",\"targetNames\":[\"云帆\",\"果园\"]}"));
        assertEquals("云帆被星河旅人移出了群聊",
                text("{\"type\":\"KickMember\",\"operatorName\":\"星河旅人\",\"targetNames\":[\"云帆\"]}"));
        assertEquals("云帆被解除禁言", text("{\"type\":\"MuteTeamMember\",\"targetNames\":[\"云帆\"],\"mute\":false}"));
    }
}
