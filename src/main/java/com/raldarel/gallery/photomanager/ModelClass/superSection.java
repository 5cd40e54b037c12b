/*
 * Holds a timestamp string and an item count. The field is spelled dIimestamp, but its accessors
 * are getTimestamp and setTimestamp.
 */
package com.raldarel.gallery.photomanager.ModelClass;

public class superSection {

    String dIimestamp;
    int dItemCount;

    public superSection(String dIimestamp, int dItemCount) {
        this.dIimestamp = dIimestamp;
        this.dItemCount = dItemCount;
    }


    public int getItemCount() {
        return dItemCount;
    }

    public String getTimestamp() {
        return dIimestamp;
    }

    public void setItemCount(int dItemCount) {
        this.dItemCount = dItemCount;
    }

    public void setTimestamp(String dIimestamp) {
        this.dIimestamp = dIimestamp;
    }

    /**
     * Prints the field's own spelling; for example, "T" with count 3 gives Section{dIimestamp='T',
     * dItemCount=3}.
     */
    @Override
    public String toString() {
        return "Section{" +
                "dIimestamp='" + dIimestamp + '\'' +
                ", dItemCount=" + dItemCount +
                '}';
    }
}
