package rf;

import java.util.List;

import f.FileUploadResponse;
import f.UploadResponse;
import f.UploadResult;
import g.NetCallback;
import net.NetResult;

/** Uploads pictures ("uploadFiles") and answers an UploadResponse with the URLs they are served at. */
public final class PicUploader {

    private PicUploader() {
    }

    /** The name the account info screen uses. */
    public static boolean upload(List<String> paths, NetCallback callback) {
        return uploadPics(paths, callback);
    }

    public static boolean uploadPics(List<String> paths, NetCallback callback) {
        return ImageUploader.upload(paths, new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                FileUploadResponse answer = (FileUploadResponse) result.data;
                callback.onSuccess(new NetResult(result.code,
                        new UploadResponse(answer.getErrCode(), new UploadResult(answer.getData().getUrlsList()))));
            }

            @Override
            public void onFailure(NetResult result) {
                callback.onFailure(result);
            }
        });
    }
}
