package com.callevex.util;

/**
 * Channel names; a channel's ad ids are kept under its name in the settings file.
 */
public class PChannel {

    public static final String TAG_VIVO = "vivo";
}
