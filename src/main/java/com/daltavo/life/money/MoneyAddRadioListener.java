/*
 * Keeps the add screen's income or expense flag in step with its radio group on every selection
 * change.
 */
package com.daltavo.life.money;

import android.widget.RadioGroup;

final class MoneyAddRadioListener implements RadioGroup.OnCheckedChangeListener {
	
	final MoneyAdd add;
	
	MoneyAddRadioListener( MoneyAdd moneyAdd ) {
		this.add = moneyAdd;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if( add.inRadio.isChecked() ) {
			add.inOut = 1;
		} else {
			add.inOut = 0;
		}
		// Runs only after inOut is set, so the rebuilt category spinner reads the new flag: 1 when
		// inRadio is checked, otherwise 0.
		add.setupCategorySpinner();
	}

}
