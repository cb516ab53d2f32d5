/*
 * Adds an event with one alert reminder to the device calendar through the calendar content
 * provider. addEventWithReminder gets a calendar id from getOrCreateCalendarId, which queries for
 * an existing calendar and, if none exists, inserts one with insertCalendar and queries again. The
 * event row is inserted first, then the reminder row that points at it, and afterwards the error
 * or the success callback runs on the calling thread. The static strings hold the content URIs and
 * the account values written into a new calendar.
 */
package app.util7;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarProvider {

    /**
     * Parsed on each use; the three URIs address the calendars, events and reminders tables.
     */
    public static String calendarsUri = "content://com.android.calendar/calendars";
    public static String eventsUri = "content://com.android.calendar/events";
    public static String remindersUri = "content://com.android.calendar/reminders";
    /**
     * insertCalendar writes accountName to the NAME column and uses accountEmail as both
     * ACCOUNT_NAME and OWNER_ACCOUNT.
     */
    public static String accountName = "demo";
    public static String accountEmail = "demo@mail.example";
    public static String accountType = "com.android.demo";
    public static String accountDisplayName = "DEMO账户";


    /**
     * 添加日历事件
     */
    public static void addEventWithReminder(
        Context context, String title, String description, long start, int remindBeforeDays,
        Runnable successCallback, Runnable errorCallback) {
        if (PatchDispatcher.dispatch(new Object[]{context, title, description, new Long(start), new Integer(remindBeforeDays), successCallback, errorCallback}, null, true, 4098, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(29113);
        // Neither callback may be null: every failure path runs errorCallback and success runs
        // successCallback, with no null check.
        if (context == null) {
            errorCallback.run();
            AppMethodBeat.o(29113);
            return;
        }
        int calId = getOrCreateCalendarId(context);

        if (calId < 0) {
            // 获取日历账户ID失败直接返回
            errorCallback.run();
            AppMethodBeat.o(29113);
            return;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);
        // Round-tripping through Calendar leaves the value unchanged, so startTime equals start;
        // the end is fixed at 600000 ms, ten minutes later.
        long startTime = cal.getTime().getTime();
        cal.setTimeInMillis(start + 600000);
        long endTime = cal.getTime().getTime();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.DTSTART, startTime);
        event.put(CalendarContract.Events.DTEND, endTime);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The event's time zone is the fixed ID Asia/Shanghai whatever the device zone; DTSTART
        // and DTEND are epoch millis either way.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        Uri newEvent = context.getContentResolver().insert(Uri.parse(eventsUri), event);
        if (newEvent == null) {
            //插入事件失败直接返回
            errorCallback.run();
            AppMethodBeat.o(29113);
            return;
        }

        /* 插入提醒 **/
        ContentValues values2 = new ContentValues();
        values2.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // Minutes before the event: remindBeforeDays 2 gives 24 * 60 * 2 = 2880, and 0 gives an
        // alert at the start time.
        values2.put(CalendarContract.Reminders.MINUTES, 24 * 60 * remindBeforeDays);
        values2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri2 = context.getContentResolver().insert(Uri.parse(remindersUri), values2);
        // The event is already inserted at this point and stays in place when the reminder insert
        // fails.
        if (uri2 == null) {
            errorCallback.run();
            AppMethodBeat.o(29113);
            return;
        }

        successCallback.run();
        AppMethodBeat.o(29113);
    }

    public static int getOrCreateCalendarId(Context context) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context}, null, true, 4098, 0);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(29109);
        int calId = queryCalendarId(context);
        if (calId >= 0) {
            AppMethodBeat.o(29109);
            return calId;
        } else {
            long id = insertCalendar(context);
            if (id < 0) {
                AppMethodBeat.o(29109);
                return -1;
            } else {
                // After a successful insert, the id is read by querying again rather than from
                // insertCalendar's result, so it is the first calendar row's id, or -1 if the
                // query finds none.
                calId = queryCalendarId(context);
                AppMethodBeat.o(29109);
                return calId;
            }
        }
    }

    /**
     * 查询日历账户ID
     */
    public static int queryCalendarId(Context context) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context}, null, true, 4098, 1);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(29111);
        // With no projection, selection or sort order, every calendar row comes back, in the
        // provider's order.
        Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null,
            null, null, null);
        if (userCursor == null) {
            if (userCursor != null) {
                userCursor.close();
            }
            AppMethodBeat.o(29111);
            return -1;
        }
        try {
            int count = userCursor.getCount();
            // 存在现有账户，取第一个账户的id返回
            if (count > 0) {
                userCursor.moveToFirst();
                // The first row's _ID is returned whichever account it belongs to; the finally
                // block closes the cursor and calls AppMethodBeat.o on both returns.
                return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
            AppMethodBeat.o(29111);
        }
    }

    /**
     * 添加日历账户
     */
    public static long insertCalendar(Context context) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{context}, null, true, 4098, 2);
        if (patchResult.isSupported) {
            return (Long) patchResult.result;
        }
        AppMethodBeat.i(29112);
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, accountDisplayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The new calendar takes the device's default time zone ID at insert time.
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountEmail);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);
        // The calendar provider accepts inserts of calendar rows only from a caller marked as a
        // sync adapter, with the account named in the URI.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
            .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // A null URI from insert becomes -1; otherwise the new row's id is parsed from the URI.
        long id = result == null ? -1 : ContentUris.parseId(result);
        AppMethodBeat.o(29112);
        return id;
    }

}
