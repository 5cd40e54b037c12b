/*
 * Exception that carries a message and a list of cause throwables instead of a single cause, and
 * never records a stack trace. getMessage adds the data class, model and key when they are set,
 * then lists every leaf cause found by collectRootCauses. The printStackTrace overloads go through
 * appendDetails, which writes a summary line and then numbers each cause, recursing into nested
 * instances.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A {@link Throwable} implementation that supports multiple root cause {@link Throwable} */
public final class RootCauseException extends Exception {
  /**
   * Every instance receives this shared zero-length trace, so none carries frames.
   */
  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  public final String message;
  public final List causes;

  public Class dataClass;
  public DataOrigin model;
  public CacheKey key;

  public RootCauseException(String message) {
    this(message, Collections.emptyList());
  }

  public RootCauseException(String message, List causes) {
    this.message = message;

    // Combined with fillInStackTrace returning this, the trace stays empty and getStackTrace
    // yields no elements.
    setStackTrace(EMPTY_STACK_TRACE);

    this.causes = causes;
  }

  /**
   * Recursive collect all the root causes from {@code throwable}.
   */
  public static void collectRootCauses(Throwable throwable, ArrayList causes) {
    // Nested instances contribute only their leaves. For A holding B and z, where B holds x and y,
    // the list gains x, y, z; an instance with no causes adds nothing.
    if (throwable instanceof RootCauseException) {
      for (Throwable childCause : (List<Throwable>) ((RootCauseException) throwable).causes) {
        collectRootCauses(childCause, causes);
      }
    } else {
      causes.add(throwable);
    }
  }

  /** Appends details for each cause to the previously added summary. */
  public static void printCauses(List causes, TextAppender out) {
    try {
      appendCauses(causes, out);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public static void appendCauses(List causes, TextAppender out)
      throws IOException {
    // Causes are numbered from 1, so the second of three begins "Cause (2 of 3): ".
    int numCauses = causes.size();
    for (int i = 0; i < numCauses; i++) {
      out.append("Cause (");
      out.append(String.valueOf(i + 1));
      out.append(" of ");
      out.append(String.valueOf(numCauses));
      out.append("): ");
      Throwable cause = (Throwable) causes.get(i);
      // A nested instance prints its own summary and then its own numbered causes, so the output
      // recurses to any depth.
      if (cause instanceof RootCauseException) {
        ((RootCauseException) cause).appendDetails(out);
      } else {
        appendExceptionSummary(cause, out);
      }
    }
  }

  public void appendDetails(Appendable out) {
    appendExceptionSummary(this, out);
    TextAppender appender = new TextAppender(out);
    printCauses(causes, appender);
  }

  public static void appendExceptionSummary(Throwable t, Appendable printer) {
    try {
      // Writes one line such as "class java.io.IOException: msg", since Class.toString adds the
      // "class " prefix; a null message is appended as "null".
      printer.append(t.getClass().toString()).append(": ").append(t.getMessage()).append('\n');
    } catch (IOException e) {
      throw new RuntimeException(t);
    }
  }

  @Override
  public Throwable fillInStackTrace() {
    return this;
  }

  @Override
  public void printStackTrace() {
    appendDetails(System.err);
  }

  @Override
  public void printStackTrace(PrintStream err) {
    appendDetails(err);
  }

  @Override
  public void printStackTrace(PrintWriter err) {
    appendDetails(err);
  }

  @Override
  public String getMessage() {
    StringBuilder result = new StringBuilder(71);
    result.append(message);
    // Each of the three context fields is appended after ", " only when it is non-null.
    result.append(dataClass != null ? ", " + dataClass : "");
    result.append(model != null ? ", " + model : "");
    result.append(key != null ? ", " + key : "");

    ArrayList<Throwable> rootCauses = new ArrayList<>();
    collectRootCauses(this, rootCauses);
    if (rootCauses.isEmpty()) {
      return result.toString();
    } else {
      // A single cause gets singular wording, and two or more give "There were 2 root causes:" and
      // so on, each cause followed by a line "ClassName(message)".
      if (rootCauses.size() == 1) {
        result.append("\nThere was 1 root cause:");
      } else {
        result.append("\nThere were ").append(rootCauses.size()).append(" root causes:");
      }
      for (Throwable cause : rootCauses) {
        result
            .append('\n')
            .append(cause.getClass().getName())
            .append('(')
            .append(cause.getMessage())
            .append(')');
      }
      result.append("\n call GlideException#logRootCauses(String) for more detail");
      return result.toString();
    }
  }
}
