package rf;

import com.google.protobuf.ByteString;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import f.FileUploadRequest;
import f.UploadFile;
import g.NetCallback;
import net.NetResult;
import request.NetworkExecutor;

/** Uploads pictures from the device; the server answers the URLs it serves them at (a f.FileUploadResponse). */
public final class ImageUploader {

    private ImageUploader() {
    }

    /**
     * Sends the files at the paths. A file that cannot be read, or a request that cannot be sent,
     * is reported to the callback's onFailure with no answer; false then.
     */
    public static boolean upload(List<String> paths, NetCallback callback) {
        FileUploadRequest.Builder request = FileUploadRequest.newBuilder();
        for (String path : paths) {
            File file = new File(path);
            try {
                request.addFiles(UploadFile.newBuilder().setName(file.getName())
                        .setContent(ByteString.copyFrom(Files.readAllBytes(file.toPath()))));
            } catch (IOException e) {
                callback.onFailure(new NetResult(NetResult.NO_ANSWER, null));
                return false;
            }
        }
        if (!NetworkExecutor.execute("uploadFiles", request.build(), callback)) {
            callback.onFailure(new NetResult(NetResult.NO_ANSWER, null));
            return false;
        }
        return true;
    }
}
