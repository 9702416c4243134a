/*
 * One schedule row holding a day and a subject, both as text.
 */
package dynamic.school.teacher.mvvm.model;

public class ScheduleModel {
    private String day;
    private String subject;

    public String getDay() {
        return day;
    }

    public String getSubject() {
        return subject;
    }
}
