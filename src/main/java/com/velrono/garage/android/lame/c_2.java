package com.velrono.garage.android.lame;

/**
 * Base class of the LAME users (Mp3Recorder, Mp3Encoder); they take no members from it.
 */
public class c_2 {
}
