package com.coder.zzq.mvp.model;

import com.coder.zzq.mvp.StormMvpMembers;

/**
 * We can extends this class to implement any Model class in MVP
 */
public class StormMvpModel implements StormMvpMembers.Model {
}
