/*
 * A mutable holder for one selection, made of a type, a parent index, an index and a label, with
 * plain getters and setters. reset, which the constructor also runs, marks the selection as empty.
 */
package com.valnorel.app.module.exhibition;

public class SelectionState {
    private int type;
    private int parentIndex;
    private int index;
    private String label;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SelectionState()
    {
        reset();
    }

    public void setLabel(String label)
    {
        this.label = label;
    }
    public String getLabel()
    {
        return label;
    }

    public void setParentIndex(int index)
    {
        this.parentIndex = index;
    }
    public int getParentIndex()
    {
        return parentIndex;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }
    public int getIndex()
    {
        return index;
    }

    /**
     * Uses -1 as the empty value for both indexes and an empty label. type is not touched here, so
     * it keeps its last value, which is 0 on a new object.
     */
    public void reset()
    {
        index = -1;
        label = "";
        parentIndex = -1;
    }
}
