/*
 * Failure work result whose output data is always OutputData.EMPTY. Equality and hashing use only
 * the exact class and that data.
 */
package com.raldarel.gallery.photomanager;

public final class FailureResult extends WorkResult
{

    public final OutputData mOutputData;

    public FailureResult()
    {
        mOutputData = OutputData.EMPTY;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        // getClass is compared rather than instanceof, so a subclass instance never equals a
        // FailureResult.
        if(obj != null && getClass() == obj.getClass())
        {
            FailureResult failureresult = (FailureResult)obj;
            return mOutputData.equals(failureresult.mOutputData);
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        // The class-name hash times 31 separates this from other result types that hold the same
        // output data.
        return mOutputData.hashCode() + FailureResult.class.getName().hashCode() * 31;
    }

    public final String toString()
    {
        return (new StringBuilder()).append("Failure {mOutputData=").append(mOutputData).append('}').toString();
    }
}
