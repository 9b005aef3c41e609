/*
 * Holds one card row of the `virtual` table: an int id and nine nullable strings, all public and
 * mutable. The Room mapping code in this package builds instances with the ten-argument
 * constructor in column order. equals and hashCode both cover all ten fields, so two loads of the
 * same row compare equal.
 */
package app.debit;

import kotlin.jvm.internal.Intrinsics;

public final class DebitData {
    /**
     * An id of 0 marks a card not yet stored; DebitInsertAdapter writes 0 as NULL.
     */
    public int id;
    public String name;
    public String bank;
    public String accountHolderName;
    public String number;
    public String ccv;
    public String expiary;
    public String pin;
    public String addDate;
    public String note;

    /**
     * Yields id 0 and every string null, through the int constructor.
     */
    public DebitData() {
        this(0);
    }

    /**
     * Builds the same empty card: id 0 and all nine strings null.
     */
    public DebitData(int mask) {
        this(0, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Argument order matches the table's column order, which the cursor mapping code relies on.
     */
    public DebitData(int id, String name, String bank, String accountHolderName, String number, String ccv, String expiary, String pin, String addDate, String note) {
        this.id = id;
        this.name = name;
        this.bank = bank;
        this.accountHolderName = accountHolderName;
        this.number = number;
        this.ccv = ccv;
        this.expiary = expiary;
        this.pin = pin;
        this.addDate = addDate;
        this.note = note;
    }

    /**
     * A new card without id or note, with the strings in field order (the first-start demo card).
     */
    public DebitData(String name, String bank, String accountHolderName, String number, String ccv, String expiary, String pin, String addDate) {
        this(0, name, bank, accountHolderName, number, ccv, expiary, pin, addDate, null);
    }

    /**
     * Display-name getters over the fields: getNickName returns name, getDt addDate, getCvvNumber
     * ccv; there are none for accountHolderName or note.
     */
    public String getNickName() {
        return name;
    }

    public String getDt() {
        return addDate;
    }

    public String getBankName() {
        return bank;
    }

    public String getCardNumber() {
        return number;
    }

    public String getExpiryDate() {
        return expiary;
    }

    public String getPinNumber() {
        return pin;
    }

    public String getCvvNumber() {
        return ccv;
    }


    /**
     * Equal only when id and all nine string fields agree. A field null on both sides is compared
     * with Intrinsics.areEqual like any other pair.
     */
    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once; any object that is not a DebitData, null
        // included, is false.
        if (this != o) {
            if (o instanceof DebitData) {
                DebitData other = (DebitData) o;
                if (this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.bank, other.bank) && Intrinsics.areEqual(this.accountHolderName, other.accountHolderName) && Intrinsics.areEqual(this.number, other.number) && Intrinsics.areEqual(this.ccv, other.ccv) && Intrinsics.areEqual(this.expiary, other.expiary) && Intrinsics.areEqual(this.pin, other.pin) && Intrinsics.areEqual(this.addDate, other.addDate) && Intrinsics.areEqual(this.note, other.note)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each field adds its hash, or 0 for null, and the running value is multiplied by 31, so
        // the id ends up multiplied nine times and int overflow wraps silently. Example: id 0 with
        // every string null gives 0. Uses the same ten fields as equals, keeping the two
        // consistent.
        int result = this.id * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.bank == null ? 0 : this.bank.hashCode())) * 31;
        result = (result + (this.accountHolderName == null ? 0 : this.accountHolderName.hashCode())) * 31;
        result = (result + (this.number == null ? 0 : this.number.hashCode())) * 31;
        result = (result + (this.ccv == null ? 0 : this.ccv.hashCode())) * 31;
        result = (result + (this.expiary == null ? 0 : this.expiary.hashCode())) * 31;
        result = (result + (this.pin == null ? 0 : this.pin.hashCode())) * 31;
        result = (result + (this.addDate == null ? 0 : this.addDate.hashCode())) * 31;
        return result + (this.note == null ? 0 : this.note.hashCode());
    }


    @Override
    public final String toString() {
        // Labels use the column names, such as account_holder_name and add_date, inside a
        // DebitDataClass(...) wrapper.
        StringBuilder builder = new StringBuilder();
        builder.append("DebitDataClass(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", bank=");
        builder.append(this.bank);
        builder.append(", account_holder_name=");
        builder.append(this.accountHolderName);
        builder.append(", number=");
        builder.append(this.number);
        builder.append(", ccv=");
        builder.append(this.ccv);
        builder.append(", expiary=");
        builder.append(this.expiary);
        builder.append(", pin=");
        builder.append(this.pin);
        builder.append(", add_date=");
        builder.append(this.addDate);
        builder.append(", note=");
        builder.append(this.note);
        builder.append(')');
        return builder.toString();
    }

}
