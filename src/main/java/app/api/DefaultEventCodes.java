/*
 * Exposes the inherited EventCodes type constants in this package without adding any.
 */
package app.api;

import app.event.EventCodes;

public class DefaultEventCodes extends EventCodes {
}
