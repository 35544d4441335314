// Stand-in for the Doubango NGN stack's media plugin event types.
package org.fenvavia.ngn.events;

public enum NgnMediaPluginEventTypes {
    STARTED_OK, STARTED_NOK, STOPPED_OK, STOPPED_NOK
}
