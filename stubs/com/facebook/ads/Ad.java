/*
 * Stand-in for the Audience Network ad SDK, which is an ad service's client and cannot run here.
 * It holds only the members that the app calls.
 */
package com.facebook.ads;

/**
 * What every ad callback receives.
 */
public interface Ad {
}
