package app.logan;

/**
 * One day of a server request for client logs: the day, the request's trace id and remark, and
 * the time range of that day, each kept as "date time".
 */
public class MonitorModel {
    public String date;
    public String traceId;
    public String remark;
    public String startTime;
    public String endTime;

    public void setStartTime(String date, String time) {
        this.startTime = date + " " + time;
    }

    public void setEndTime(String date, String time) {
        this.endTime = date + " " + time;
    }
}
