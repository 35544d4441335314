/*
 * Holds the data for one lesson room and lets Android carry it between components as a Parcelable.
 * Each field is private and has a plain getter and setter. Room and its nested DrawServer each
 * write their fields to a Parcel in a fixed order. Each has a private Parcel constructor that
 * reads the fields back in exactly that order, and a CREATOR that Android uses to call it. The
 * write method and the read constructor share no schema, so their field order is the only contract
 * between them.
 */
package com.nordabex.android.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Date;

public class Room implements Parcelable
{
    private String id;
    private String drawServer;
    /**
     * May be null. A null array is written as null and comes back as null, so callers of
     * getDrawServers must allow for it.
     */
    private
    Room.DrawServer[] drawServers;

    /**
     * One drawing server entry with public fields. It is parcelled as ip, then port, then load,
     * and the Parcel constructor reads those three in the same order.
     */
    public static class DrawServer
        implements Parcelable
    {
        public String ip;

        public int port;

        public int load;

        public String toString() {
            // The ints go through %s as their decimal text, so ip "a", port 80 and load 3 give
            // "DrawServer: a 80 3". A null ip prints as "null".
            return String.format("DrawServer: %s %s %s", ip, port, load);
        }

        public DrawServer(String ip, int port, int load) {
            this.ip = ip;
            this.port = port;
            this.load = load;
        }

        /**
         * Must stay in step with writeToParcel below: a string first, then two ints.
         */
        protected DrawServer(Parcel in) {
            ip = in.readString();
            port = in.readInt();
            load = in.readInt();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ip);
            dest.writeInt(port);
            dest.writeInt(load);
        }

        /**
         * Android finds this static field by the name CREATOR when rebuilding DrawServer elements
         * inside Room's parcelled array.
         */
        public static final Creator<Room.DrawServer> CREATOR = new Creator<Room.DrawServer>() {
            public Room.DrawServer createFromParcel(Parcel in) {
                return new Room.DrawServer(in);
            }

            public Room.DrawServer[] newArray(int size) {
                return new Room.DrawServer[size];
            }
        };
    };
    private String subject;
    private String title;
    private String description;
    private Date startDate;
    private String status;
    private String notes;
    private String remark;
    private String topic;
    private int grade;
    private String assistantId; 
    private int studentCount;
    private int seatCount;
    private long startMillis;
    private long endMillis;
    private String videoUrl;
    private int videoStatus;
    private int videoQuality;
    private int lessonType;
    private int lessonIndex;
    private boolean open;
    private int weekDay;
    private int periodStart;
    private int periodEnd;
    private boolean videoEnabled;
    private int roomIndex;
    /** The recorded audio a bot lesson plays. */
    private String audioUrl;

    /**
     * Leaves every field at its Java default: null for objects, 0 for numbers and false for
     * booleans.
     */
    public Room()
    {
    
    }

    public String getAudioUrl()
    {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl)
    {
        this.audioUrl = audioUrl;
    }

    public String getVideoUrl()
    {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }

    public int getVideoStatus()
    {
        return videoStatus;
    }

    public void setVideoStatus(int status)
    {
        this.videoStatus = status;
    }

    public int getVideoQuality()
    {
        return videoQuality;
    }

    public void setVideoQuality(int quality)
    {
        this.videoQuality = quality;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getDrawServer()
    {
        return drawServer;
    }

    public void setDrawServer(String drawServer)
    {
        this.drawServer = drawServer;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getNotes()
    {
        return notes;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getAssistantId()
    {
        return assistantId;
    }

    public void setAssistantId(String assistantId)
    {
        this.assistantId = assistantId;
    }

    public int getStudentCount()
    {
        return studentCount;
    }

    public void setStudentCount(int studentCount)
    {
        this.studentCount = studentCount;
    }

    public int getSeatCount()
    {
        return seatCount;
    }

    public void setSeatCount(int seatCount)
    {
        this.seatCount = seatCount;
    }

    public long getStartMillis()
    {
        return startMillis;
    }

    public void setStartMillis(long startMillis)
    {
        this.startMillis = startMillis;
    }

    public long getEndMillis()
    {
        return endMillis;
    }

    public void setEndMillis(long endMillis)
    {
        this.endMillis = endMillis;
    }

    public int getLessonType()
    {
        return lessonType;
    }

    public void setLessonType(int lessonType)
    {
        this.lessonType = lessonType;
    }

    public int getLessonIndex()
    {
        return lessonIndex;
    }

    public void setLessonIndex(int lessonIndex)
    {
        this.lessonIndex = lessonIndex;
    }

    public int getWeekDay()
    {
        return weekDay;
    }

    public void setWeekDay(int weekDay)
    {
        this.weekDay = weekDay;
    }

    public int getPeriodStart()
    {
        return periodStart;
    }

    public void setPeriodStart(int periodStart)
    {
        this.periodStart = periodStart;
    }

    public int getPeriodEnd()
    {
        return periodEnd;
    }

    public void setPeriodEnd(int periodEnd)
    {
        this.periodEnd = periodEnd;
    }

    public boolean isOpen()
    {
        return open;
    }

    public void setOpen(boolean open)
    {
        this.open = open;
    }

    public String getTopic()
    {
        return topic;
    }

    public void setTopic(String topic)
    {
        this.topic = topic;
    }

    public int getGrade()
    {
        return grade;
    }

    public void setGrade(int grade)
    {
        this.grade = grade;
    }

    public int getRoomIndex()
    {
        return roomIndex;
    }

    public void setRoomIndex(int roomIndex)
    {
        this.roomIndex = roomIndex;
    }

    public boolean isVideoEnabled()
    {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled)
    {
        this.videoEnabled = videoEnabled;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public DrawServer[] getDrawServers() {
        return drawServers;
    }

    public void setDrawServers(DrawServer[] drawServers) {
        this.drawServers = drawServers;
    }

    /**
     * Returns 0 because Room puts no file descriptors into the parcel.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The order of these writes is the wire format that Room(Parcel) reads back. A new field has
     * to go at the same position in both methods, or every later field is read into the wrong
     * slot.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(drawServer);
        dest.writeString(subject);
        // Each element is written with its class name, and flags are passed on to every
        // DrawServer.writeToParcel call.
        dest.writeParcelableArray(drawServers, flags);
        dest.writeString(title);
        dest.writeString(description);
        // startDate is written as epoch milliseconds, or 0 when it is unset.
        dest.writeLong(startDate != null ? startDate.getTime() : 0);
        dest.writeString(status);
        dest.writeString(notes);
        dest.writeString(remark);
        // Booleans are stored as an int, 1 or 0, because the reads below turn them back with ">
        // 0".
        dest.writeInt(open ? 1 : 0);
        dest.writeString(topic);
        dest.writeString(assistantId);
        dest.writeInt(studentCount);
        dest.writeInt(seatCount);
        dest.writeLong(startMillis);
        dest.writeLong(endMillis);
        dest.writeInt(lessonType);
        dest.writeInt(lessonIndex);
        dest.writeInt(weekDay);
        dest.writeInt(periodStart);
        dest.writeInt(periodEnd);
        dest.writeInt(grade);
        dest.writeInt(roomIndex);
        dest.writeString(videoUrl);
        dest.writeInt(videoStatus);
        dest.writeInt(videoQuality);
        dest.writeInt(videoEnabled ? 1 : 0);
        dest.writeString(audioUrl);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. For example, swapping title and
     * description here would quietly swap their values.
     */
    private Room(Parcel p) {
        id = p.readString();
        drawServer = p.readString();
        subject = p.readString();
        // The DrawServer class loader is passed so the parcel can resolve the class name stored
        // with each element.
        Parcelable[] temp = p.readParcelableArray(Room.DrawServer.class.getClassLoader());
        // readParcelableArray returns a Parcelable[], which cannot be cast straight to
        // DrawServer[]. Arrays.copyOf builds an array of the right runtime type instead. When the
        // array read back is null, drawServers keeps its null default.
        if (temp != null) this.drawServers = Arrays.copyOf(temp, temp.length, DrawServer[].class);
        title = p.readString();
        description = p.readString();
        // A startDate that was null when written comes back as a Date at epoch 0, not as null.
        startDate = new Date(p.readLong());
        status = p.readString();
        notes = p.readString();
        remark = p.readString();
        open = p.readInt() > 0;
        topic = p.readString();
        assistantId = p.readString();
        studentCount = p.readInt();
        seatCount = p.readInt();
        startMillis = p.readLong();
        endMillis = p.readLong();
        lessonType = p.readInt();
        lessonIndex = p.readInt();
        weekDay = p.readInt();
        periodStart = p.readInt();
        periodEnd = p.readInt();
        grade = p.readInt();
        roomIndex = p.readInt();
        videoUrl = p.readString();
        videoStatus = p.readInt();
        videoQuality = p.readInt();
        videoEnabled = p.readInt() > 0;
        audioUrl = p.readString();
    }

    /**
     * Rebuilds a Room through the private Parcel constructor. newArray lets Android create typed
     * Room arrays.
     */
    public static final Creator<Room> CREATOR = new Creator<Room>()
    {
        public Room createFromParcel(Parcel p)
        {
            return new Room(p);
        }

        public Room[] newArray(int size)
        {
            return new Room[size];
        }
    };
}
