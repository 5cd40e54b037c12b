/*
 * Combines the paths of its child contents into one path, using its merge data's mode to either
 * append them or apply a boolean Path.Op. consumeContents fills the child list by taking the path
 * contents that precede this object in a list iterator, so it has to run before getPath has
 * anything to merge. getPath rebuilds cachedPath on each call from the children's current paths,
 * and applyOp splits the children into the first one (resultPath) and the rest (opPath). The three
 * Path fields are reused on every call, so a returned path is overwritten by the next getPath.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class MergePaths implements PathContent, ContentGroup {

    /**
     * resultPath receives the first child, opPath the remaining children, and cachedPath the
     * merged output that getPath returns.
     */
    public final Path resultPath = new Path();
    public final Path opPath = new Path();
    public final Path cachedPath = new Path();
    public final MergePathsContent mergeData;
    public final ArrayList<PathContent> contents = new ArrayList<>();

    public MergePaths(MergePathsContent MergePathsInfo) {
        mergeData = MergePathsInfo;
    }

    @Override
    public Path getPath() {
        cachedPath.reset();

        // Hidden merges return the path just reset, i.e. an empty one.
        if (mergeData.hidden) {
            return cachedPath;
        }

        // Mode values other than 0 to 4 leave the path empty.
        switch ((DraweeChecker.getIntValue(mergeData.mode))) {


            // Mode 0 appends every child path as is, without resolving overlaps.
            case 0:
                for (int i = 0; i < contents.size(); i++) {
                    cachedPath.addPath(contents.get(i).getPath());
                }
                break;
            case 1:
                applyOp(Path.Op.UNION);
                break;
            case 2:
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                applyOp(Path.Op.INTERSECT);
                break;
            case 4:
                applyOp(Path.Op.XOR);
                break;
        }
        return cachedPath;
    }

    public final void applyOp(Path.Op op) {
        // Appending the paths from the end to the beginning with the last one being removed
        // because the target of the op is the first path.
        opPath.reset();
        resultPath.reset();
        // Needs at least one child, since contents.get(0) below fails on an empty list; with
        // children [A, B, C] and mode 2 (REVERSE_DIFFERENCE) the output is (C and B added into one
        // path) minus A.
        for (int i = contents.size() - 1; i >= 1; i--) {
            PathContent content = contents.get(i);
            if (content instanceof GroupContent) {
                GroupContent groupContent = (GroupContent) content;
                List pathContents = groupContent.getContents();
                for (int j = pathContents.size() - 1; j >= 0; j--) {
                    Path path = ((PathContent) pathContents.get(j)).getPath();
                    Matrix matrix;
                    // Each group child path is moved by the group's transform matrix, or by the
                    // group's own matrix reset to identity, which leaves it unchanged; transform
                    // changes the Path object the child returned.
                    if (groupContent.transform != null) {
                        matrix = groupContent.transform.getMatrix();
                    } else {
                        matrix = groupContent.matrix;
                        matrix.reset();
                    }
                    path.transform(matrix);
                    opPath.addPath(path);
                }
            } else {
                opPath.addPath(content.getPath());
            }
        }

        PathContent firstContent = contents.get(0);
        if (firstContent instanceof GroupContent) {
            GroupContent groupContent = (GroupContent) firstContent;
            List pathContents = groupContent.getContents();
            for (int j = 0; j < pathContents.size(); j++) {
                Path path = ((PathContent) pathContents.get(j)).getPath();
                Matrix matrix;
                if (groupContent.transform != null) {
                    matrix = groupContent.transform.getMatrix();
                } else {
                    matrix = groupContent.matrix;
                    matrix.reset();
                }
                path.transform(matrix);
                resultPath.addPath(path);
            }
        } else {
            // set copies the first child's path, so the op does not alter the child's own path.
            resultPath.set(firstContent.getPath());
        }

        cachedPath.op(resultPath, opPath, op);
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).setContents(contentsBefore, contentsAfter);
        }
    }

    @Override
    public void consumeContents(ListIterator iterator) {
        while (iterator.hasPrevious() && iterator.previous() != this) {
            // Do nothing.
        }
        while (iterator.hasPrevious()) {
            ContentNode content = (ContentNode) iterator.previous();
            if (content instanceof PathContent) {
                contents.add((PathContent) content);
                iterator.remove();
            }
        }
    }
}
