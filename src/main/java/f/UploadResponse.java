package f;

/** The answer to an upload of pictures as PicUploader hands it on: an error code, else the URLs. */
public final class UploadResponse {
    private final int errorCode;
    private final UploadResult result;

    public UploadResponse(int errorCode, UploadResult result) {
        this.errorCode = errorCode;
        this.result = result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The error code, as the account info screen reads it. */
    public int getCode() {
        return errorCode;
    }

    public UploadResult getResult() {
        return result;
    }
}
