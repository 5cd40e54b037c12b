package com.raldarel.gallery.photomanager;

import android.util.SparseArray;

public final class TrieNode {
    public CodepointEntry value;
    public final SparseArray children;

    public TrieNode(int nodes) {
        children = new SparseArray(nodes);
    }

    /** Adds the entry to the trie, descending one node per codepoint up to the given end index. */
    public final void insert(CodepointEntry next, int codepointIndex, int length) {
        TrieNode child = children == null ? null : (TrieNode) children.get(next.getCodepointAt(codepointIndex));
        // Missing children are created on the way down, so one node may hold entries for both a
        // shorter and a longer sequence.
        if (child == null) {
            child = new TrieNode(1);
            children.put(next.getCodepointAt(codepointIndex), child);
        }
        if (length > codepointIndex) {
            child.insert(next, codepointIndex + 1, length);
        } else {
            child.value = next;
        }
    }
}
