// Stand-in for the Doubango NGN stack's registration event types.
package org.fenvavia.ngn.events;

public enum NgnRegistrationEventTypes {
    REGISTRATION_OK, REGISTRATION_NOK, REGISTRATION_INPROGRESS, UNREGISTRATION_OK, UNREGISTRATION_NOK, UNREGISTRATION_INPROGRESS
}
