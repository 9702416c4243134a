/*
 * Holds one login match as read by Gson; the public user and admin login routes both return a list
 * of these.
 */
package dynamic.school.informatics.mvvm.model;

public class LoginModel {
    private int userId;
    private int employeeId;
    private String userName;

    public int getUserId() {
        return userId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getUserName() {
        return userName;
    }
}
