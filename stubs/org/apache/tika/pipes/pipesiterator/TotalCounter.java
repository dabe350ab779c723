// Stand-in for Tika's TotalCounter: counts the documents to process.
package org.apache.tika.pipes.pipesiterator;

public interface TotalCounter {
    void startTotalCount();
}
