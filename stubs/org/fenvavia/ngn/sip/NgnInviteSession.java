// Stand-in for the Doubango NGN stack's INVITE session: id, state and remote party of one call.
package org.fenvavia.ngn.sip;

public abstract class NgnInviteSession {
    public enum InviteState {
        NONE, INCOMING, INPROGRESS, REMOTE_RINGING, EARLY_MEDIA, INCALL, TERMINATING, TERMINATED
    }

    private final long id;
    protected volatile InviteState state = InviteState.NONE;
    private String remotePartyUri;

    protected NgnInviteSession(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public InviteState getState() {
        return state;
    }

    public String getRemotePartyUri() {
        return remotePartyUri;
    }

    public void setRemotePartyUri(String uri) {
        remotePartyUri = uri;
    }
}
