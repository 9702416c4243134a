/*
 * One exam's subject and date, with the date kept as the text received.
 */
package dynamic.school.student.mvvm.model;

public class ExamScheduleModel {
    private String subject;
    private String examDate;

    public String getSubject() {
        return subject;
    }

    public String getExamDate() {
        return examDate;
    }
}
