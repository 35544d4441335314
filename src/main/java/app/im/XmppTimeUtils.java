package app.im;

import org.jivesoftware.smack.util.StringUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

/** XEP-0082 date and time zone texts, as XEP-0202 (urn:xmpp:time) carries them. */
public class XmppTimeUtils {

    public static String formatDate(Date date) {
        return StringUtils.formatXEP0082Date(date);
    }

    public static Date parseDate(String utc) throws ParseException {
        return StringUtils.parseXEP0082Date(utc);
    }

    /** "+hh:mm" or "-hh:mm" of the zone's current offset from UTC. */
    public static String formatTimeZone(TimeZone zone) {
        int minutes = zone.getOffset(System.currentTimeMillis()) / 60000;
        return String.format("%c%02d:%02d", minutes < 0 ? '-' : '+', Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}
