/*
 * Forwards a click to one of four static methods on a_2 with the owner and clicked view: opcode 0
 * calls d, 1 calls c, 2 calls b, and any other value calls a.
 */
package debugger;

import android.view.View;

import com.applovin.impl.mediation.debugger.ui.testmode.a_2;

public final class TestModeClickListener implements View.OnClickListener {

	public final int opcode;
	public final a_2 owner;

	public TestModeClickListener(final a_2 owner, final int opcode) {
		this.opcode = opcode;
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		switch (opcode) {
			case 0: a_2.d(owner, view); break;
			case 1: a_2.c(owner, view); break;
			case 2: a_2.b(owner, view); break;
			default: a_2.a(owner, view);
		}
	}
}
