package com.zendenix.tubymp3.data;

import java.util.List;

/**
 * One page of a keyword search: the tracks themselves.
 */
public class TrackHolder {

    public List<Track> collection;
}
