/* Stand-in for the InMobi SDK (an ad service, not rebuilt): only the members the project calls. */
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
    private final StatusCode statusCode;
    private final String message;

    InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only one status code here; the SDK's enum has many.
     */
    public enum StatusCode { REQUEST_INVALID }

    /** What a load with placement id 0 (none) answers. */
    static InMobiAdRequestStatus noPlacement() {
        return new InMobiAdRequestStatus(StatusCode.REQUEST_INVALID, "Invalid placement id");
    }
}
