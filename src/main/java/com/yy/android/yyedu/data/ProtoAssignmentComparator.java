/*
 * Orders ProtoAssignment objects by a weight derived from their state, then by type, then by
 * assignment id, each in ascending order.
 */
package com.yy.android.yyedu.data;

import java.util.Comparator;

public class ProtoAssignmentComparator implements Comparator<ProtoAssignment> {

	@Override
	public int compare(ProtoAssignment lhs, ProtoAssignment rhs) {
		// If either side is null, the pair counts as equal and the comparator returns 0 instead of
		// throwing.
		if (lhs == null || rhs == null) {
			return 0;
		}

		if (stateWeight(lhs.getState()) - stateWeight(rhs.getState()) < 0) {
			return -1;
		} else if (stateWeight(lhs.getState()) - stateWeight(rhs.getState()) > 0) {
			return 1;
		} else {
			// This branch runs only when both states have the same weight. For example, unlisted
			// states 7 and 9 both weigh 6 and fall through to the type comparison.
			int scoreResult = lhs.getType().compareTo(rhs.getType());
			if (scoreResult != 0) {
				return scoreResult;
			} else {
				if (lhs.getAssignmentId() - rhs.getAssignmentId() < 0) {
					return -1;
				} else if (lhs.getAssignmentId() - rhs.getAssignmentId() > 0) {
					return 1;
				} else {
					return 0;
				}
			}
		}
	}

	/**
	 * Maps a state to a sort weight: state 4 sorts first, then 2, 1, 3 and 5, and any other state
	 * sorts last with weight 6. For example, state 4 against state 1 gives weights 1 and 3, so
	 * compare returns -1.
	 */
	private int stateWeight(int state) {
		switch (state) {
		case 4:
			return 1;
		case 1:
			return 3;
		case 2:
			return 2;
		case 5:
			return 5;
		case 3:
			return 4;
		default:
			return 6;
		}
	}

}
