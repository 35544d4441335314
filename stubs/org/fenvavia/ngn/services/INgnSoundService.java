// Stand-in for the Doubango NGN stack's sound service (ring tones).
package org.fenvavia.ngn.services;

public interface INgnSoundService {
    void startRingTone();

    void stopRingTone();
}
