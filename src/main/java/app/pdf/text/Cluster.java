/*
 * Groups MaskedPath members into one box, tracking left, top, right, bottom, width, height and
 * area as members are added. The single-member constructor and addMember clip each member's bounds
 * to its clip bounds when present. The Vector constructor takes the box from the first element
 * only, unclipped. Width and height are forced to at least 1, so area is never zero or negative,
 * and a justified flag is derived from the first member's flags and point count.
 */
package app.pdf.text;

import app.text2.MaskedPath;

import java.util.Vector;

public class Cluster {

    public Vector<MaskedPath> members;
    public int left,top,right,bottom;
    public int width,height,area;
    public int depth;
    /**
     * Package-private state; complete always starts false.
     */
    boolean atStart,atEnd,justified,complete;

    public Cluster(MaskedPath member,boolean atStart,boolean atEnd,int depth){

        members=new Vector<>(25,15);
        members.addElement(member);

        // Intersects bounds with clip: bounds x=10, width=50 and clip x=20, width=20 give left=20
        // and right=40.
        if(member.clipBounds!=null){
            left=Math.max(member.bounds.x,member.clipBounds.x);
            top=Math.max(member.bounds.y,member.clipBounds.y);
            right=Math.min(member.bounds.x+member.bounds.width,member.clipBounds.x+member.clipBounds.width);
            bottom=Math.min(member.bounds.y+member.bounds.height,member.clipBounds.y+member.clipBounds.height);
        }else{
            left=member.bounds.x;
            top=member.bounds.y;
            right=member.bounds.x+member.bounds.width;
            bottom=member.bounds.y+member.bounds.height;
        }

        this.atStart=atStart;
        this.atEnd=atEnd;
        this.depth=depth;

        // Clamp, so an empty or inverted intersection still yields a 1-unit extent and area of at
        // least 1.
        width=right-left;
        if(width<=0)
            width=1;

        height=bottom-top;
        if(height<=0)
            height=1;

        area=width*height;

        // justified is set when bit 1 is set and either bit 4 is clear or the path has at most 5
        // points; otherwise it stays false.
        if((member.flags&1)!=0){

            if((member.flags&4)==0){
                justified=true;
            }else if(member.pointCount<=5){
                justified=true;
            }
        }

        complete=false;
    }

    public Cluster(Vector<MaskedPath> members,boolean atStart,boolean atEnd,int depth){

        this.members=members;
        // Throws ArrayIndexOutOfBoundsException on an empty Vector. The Vector is stored as given,
        // so addMember appends into the caller's Vector, and only element 0 shapes the box, with
        // its clip bounds ignored.
        MaskedPath member=members.elementAt(0);

        left=member.bounds.x;
        top=member.bounds.y;
        right=member.bounds.x+member.bounds.width;
        bottom=member.bounds.y+member.bounds.height;

        this.atStart=atStart;
        this.atEnd=atEnd;
        this.depth=depth;

        width=right-left;
        if(width<=0)
            width=1;

        height=bottom-top;
        if(height<=0)
            height=1;

        area=width*height;

        if((member.flags&1)!=0){

            if((member.flags&4)==0){
                justified=true;
            }else if(member.pointCount<=5){
                justified=true;
            }
        }

        complete=false;
    }

    //grow the bounds to take in the new member, clipped when it has clip bounds
    public void addMember(MaskedPath member){

        members.addElement(member);

        if(member.clipBounds!=null){
            left=Math.min(Math.max(member.bounds.x,member.clipBounds.x),left);
            top=Math.min(Math.max(member.bounds.y,member.clipBounds.y),top);
            right=Math.max(Math.min(member.bounds.x+member.bounds.width,member.clipBounds.x+member.clipBounds.width),right);
            bottom=Math.max(Math.min(member.bounds.y+member.bounds.height,member.clipBounds.y+member.clipBounds.height),bottom);
        }else{
            left=Math.min(member.bounds.x,left);
            top=Math.min(member.bounds.y,top);
            right=Math.max(member.bounds.x+member.bounds.width,right);
            bottom=Math.max(member.bounds.y+member.bounds.height,bottom);
        }

        width=right-left;
        if(width<=0)
            width=1;

        height=bottom-top;
        if(height<=0)
            height=1;

        area=width*height;
    }

    /**
     * Appends without changing bounds, width, height or area, so the box can leave these members
     * out.
     */
    public void addMembers(Vector<MaskedPath> newMembers){
        members.addAll(newMembers);
    }
}
