/*
 * Estimates the offset between server and local clocks with urn:xmpp:time IQs. createRequest
 * records the send time and builds a request to the user's domain. applyResponse must then be
 * called on the same instance with the parsed reply, because both share startTime. TimeIq serves
 * both as the empty request and as the reply carrying utc and tzo, TimeIqProvider reads replies,
 * and TimeRequestHandler filters incoming time packets.
 */
package app.im;

import android.text.TextUtils;
import android.util.Log;

import com.nordabex.android.im.xmpp.XmppClient;
import com.nordabex.android.util.Logger;

import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.provider.IQProvider;

import java.util.Calendar;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;

public class TimeSyncManager {
    private long diffMillis = 0;
    private long startTime;

    public TimeIq createRequest(XmppClient x) {
        startTime = System.currentTimeMillis();
        Logger.debug("time manager mStart: " + startTime);
        TimeIq iq = new TimeIq();
        String address = x.getUserJid();
        // Takes everything after the first '@' of the JID, so 'u@host/res' targets 'host/res'.
        String domain = address.substring(address.indexOf("@") + 1);
        iq.setFrom(x.getAddress());
        iq.setTo(domain);
        return iq;
    }

    /**
     * Uses the midpoint of send and receipt as the local instant. Sent at 1000 ms and received at
     * 1400 gives 1200; a server time of 1500 then gives diffMillis 300. A reply without a usable
     * time leaves the previous diff in place.
     */
    public void applyResponse(TimeIq iq) {
        long localTime = System.currentTimeMillis();
        localTime = (startTime + localTime) / 2;
        Logger.debug("time manager local: " + localTime);

        Date serverTime = iq.getTime();
        if (serverTime != null) {
            diffMillis = serverTime.getTime() - localTime;
            Logger.debug("time manager diff: " + diffMillis);
        } else {
            Logger.debug("time manager diff: null");
        }
    }

    public long getDiffMillis() {
        return diffMillis;
    }

    /**
     * Accepts only TimeIq packets and logs each one it accepts.
     */
    public static class TimeRequestHandler extends PacketTypeFilter {
        public TimeRequestHandler() {
            super(TimeIq.class);
        }

        @Override
        public boolean accept(Packet packet) {
            if (!super.accept(packet)) {
                return false;
            }
            Logger.debug("time manager: " + packet.toXML());
            return true;
        }
    }

    public static class TimeIq extends IQ {
        public static final String NAMESPACE = "urn:xmpp:time";
        public static final String ELEMENT_NAME = "time";
        private String utc;
        private String timeZone;

        public TimeIq() {
        }

        /**
         * Fills utc and tzo from the calendar, so the element is written with both children.
         */
        public TimeIq(Calendar calendar) {
            this();
            timeZone = XmppTimeUtils.formatTimeZone(calendar.getTimeZone());
            utc = XmppTimeUtils.formatDate(calendar.getTime());
        }

        /**
         * Builds a RESULT reply stamped with the current local time and addressed to the sender.
         */
        public static TimeIq fromPacket(Packet packet) {
            TimeIq iq = new TimeIq(Calendar.getInstance());
            iq.setType(IQ.Type.RESULT);
            iq.setTo(packet.getFrom());
            return iq;
        }

        /**
         * Null when utc is missing or cannot be parsed.
         */
        public Date getTime() {
            Date date = null;
            if (utc != null) {
                try {
                    date = XmppTimeUtils.parseDate(utc);
                } catch (Exception e) {
                    Log.e("time manager get", "Error getting local time");
                }
            }
            return date;
        }

        public void setTime(Date time) {
        }

        public String getUtc() {
            return utc;
        }

        public void setUtc(String utc) {
            this.utc = utc;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        @Override
        public String getChildElementXML() {
            StringBuilder buf = new StringBuilder();
            buf.append("<").append(ELEMENT_NAME).append(" xmlns='").append(NAMESPACE).append("'");
            // Without utc the element is written self-closing, which is the request form.
            if (utc != null) {
                buf.append(">");
                buf.append("<utc>").append(utc).append("</utc>");
                buf.append("<tzo>").append(timeZone).append("</tzo>");
                buf.append("</").append(ELEMENT_NAME).append(">");
            } else {
                buf.append("/>");
            }
            return buf.toString();
        }

        public static class TimeIqProvider implements IQProvider {
            @Override
            public IQ parseIQ(XmlPullParser parser) throws Exception {
                // Always typed RESULT. Reads events until one has no name (text or end of
                // document), both utc and tzo are read, or more than five other named events pass.
                TimeIq iq = new TimeIq();
                iq.setType(IQ.Type.RESULT);
                int count = 0;
                int timeout = 0;
                while (true) {
                    int event = parser.next();
                    Logger.debug("time manager " + event + " " + parser.getName());
                    if (TextUtils.isEmpty(parser.getName())) {
                        break;
                    }

                    if (parser.getName().equals("utc")) {
                        iq.setUtc(parser.nextText());
                        count++;
                    } else if (parser.getName().equals("tzo")) {
                        iq.setTimeZone(parser.nextText());
                        count++;
                    } else {
                        timeout++;
                    }

                    if (count >= 2 || timeout > 5) {
                        //two fields both parsed or error
                        break;
                    }
                }
                Logger.debug("time manager parse: " + iq.toXML());
                return iq;
            }
        }
    }

}
