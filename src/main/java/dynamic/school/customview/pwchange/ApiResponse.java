/*
 * Carries the success flag and message of a server reply; the student complaint POST returns it as
 * its body.
 */
package dynamic.school.customview.pwchange;

public class ApiResponse {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
