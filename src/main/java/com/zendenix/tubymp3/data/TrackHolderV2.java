package com.zendenix.tubymp3.data;

import java.util.List;

/**
 * One page of the charts: each entry wraps its track.
 */
public class TrackHolderV2 {

    public List<Collection> collection;
}
