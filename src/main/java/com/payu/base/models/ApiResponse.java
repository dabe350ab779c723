/*
 * Immutable result: all three fields are final and set only in the constructor. Because status is
 * a boxed Boolean, a plain if (getStatus()) throws NullPointerException when it is null, while
 * Boolean.TRUE.equals(getStatus()) does not.
 */
package com.payu.base.models;

/** Result of an API call: status (null when unknown) and its messages. */
public class ApiResponse {
    private final Boolean status;
    private final String errorMessage;
    private final String successMessage;

    public ApiResponse(Boolean status, String errorMessage, String successMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
        this.successMessage = successMessage;
    }

    public Boolean getStatus() { return status; }

    public String getErrorMessage() { return errorMessage; }

    public String getSuccessMessage() { return successMessage; }
}
