/*
 * One pending homework item, whose tranId identifies it to the submissions routes.
 */
package dynamic.school.teacher.mvvm.model.response;

public class PendingHomeworkResponse {
    private int tranId;
    private String title;

    public int getTranId() {
        return tranId;
    }

    public String getTitle() {
        return title;
    }
}
