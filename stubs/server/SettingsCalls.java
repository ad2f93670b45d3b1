// Stand-in for the app's server (not rebuilt here): the settings pages' calls — the help
// questions, file uploads and feedback — with the help seeded from stubs/server-account.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import f.BaseApiResponse;
import f.FeedbackRequest;
import f.FileUploadData;
import f.FileUploadRequest;
import f.FileUploadResponse;
import f.HelpItem;
import f.HelpListRequest;
import f.HelpRes;
import f.HelpResponse;
import f.UploadFile;

/** helpList, uploadFiles and sendFeedback (kept in memory, newest last). */
final class SettingsCalls {
    static final String DATA_FILE = "stubs/server-account.json";
    static final int BAD_INPUT = 1008;
    /** The most pictures one upload takes (feedback sends up to 3). */
    static final int MAX_FILES = 9;

    private final ServerState state;
    private final List<HelpItem> help = new ArrayList<>();
    private int uploaded;
    final List<FeedbackRequest> feedback = new ArrayList<>();

    private SettingsCalls(ServerState state) {
        this.state = state;
    }

    static void register(HandlerRegistry registry, ServerState state) throws IOException {
        SettingsCalls calls = new SettingsCalls(state);
        calls.load(DATA_FILE);
        registry.register("helpList", HelpListRequest.parser(), req -> calls.helpList());
        registry.register("uploadFiles", FileUploadRequest.parser(), calls::uploadFiles);
        registry.register("sendFeedback", FeedbackRequest.parser(), calls::sendFeedback);
    }

    private void load(String file) throws IOException {
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            JSONArray items = data.getJSONArray("help");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                help.add(HelpItem.newBuilder().setTitle(item.getString("title")).setContent(item.getString("content")).build());
            }
        } catch (JSONException e) {
            throw new IOException("bad data file " + file, e);
        }
    }

    private AppServer.Reply helpList() {
        return ok(HelpResponse.newBuilder().setCode(0).setRes(HelpRes.newBuilder().addAllHelpList(help)).build());
    }

    /** Keeps each file's bytes and answers the URL it is served at. */
    private AppServer.Reply uploadFiles(FileUploadRequest req) {
        if (req.getFilesCount() == 0 || req.getFilesCount() > MAX_FILES) {
            return ok(FileUploadResponse.newBuilder().setErrCode(BAD_INPUT).setErrMsg("图片数量不对").build());
        }
        FileUploadData.Builder urls = FileUploadData.newBuilder();
        synchronized (state) {
            for (UploadFile file : req.getFilesList()) {
                if (file.getContent().isEmpty()) {
                    return ok(FileUploadResponse.newBuilder().setErrCode(BAD_INPUT).setErrMsg("图片为空").build());
                }
            }
            for (UploadFile file : req.getFilesList()) {
                String name = "file" + (++uploaded) + "_" + file.getName().replaceAll("[^A-Za-z0-9._-]", "_");
                state.uploads.put(name, file.getContent().toByteArray());
                urls.addUrls(state.url + "/" + ServerState.UPLOADS + name);
            }
        }
        return ok(FileUploadResponse.newBuilder().setErrCode(0).setData(urls).build());
    }

    /** Keeps the feedback; it needs some content and a QQ number to answer on. */
    private AppServer.Reply sendFeedback(FeedbackRequest req) {
        if (req.getContent().trim().isEmpty()) {
            return ok(done(BAD_INPUT, "反馈内容不能为空"));
        }
        if (!req.getQq().matches("[1-9]\\d{4,11}")) {
            return ok(done(BAD_INPUT, "QQ号格式不正确"));
        }
        synchronized (feedback) {
            feedback.add(req);
        }
        System.out.println("[feedback] " + req.getCategory() + " from QQ " + req.getQq() + ": " + req.getContent()
                + " (" + req.getPicturesCount() + " pictures)");
        return ok(done(0, ""));
    }

    private static AppServer.Reply ok(com.google.protobuf.Message answer) {
        return new AppServer.Reply(AppServer.Reply.OK, answer);
    }

    static BaseApiResponse done(int errCode, String msg) {
        return BaseApiResponse.newBuilder().setErrCode(errCode).setErrMsg(msg).build();
    }
}
