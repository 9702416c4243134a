/*
 * One schedule row holding a day and a subject, both as text.
 */
package dynamic.school.student.mvvm.model;

public class DailyScheduleModel {
    private String day;
    private String subject;

    public String getDay() {
        return day;
    }

    public String getSubject() {
        return subject;
    }
}
