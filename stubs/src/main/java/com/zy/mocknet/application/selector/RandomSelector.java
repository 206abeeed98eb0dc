// Stand-in for MockNet (com.zy.mocknet, not served here): picks one of the matching connections at random.
package com.zy.mocknet.application.selector;

import com.zy.mocknet.application.MockConnection;

import java.util.List;
import java.util.Random;

public class RandomSelector {
    private final Random random = new Random();

    public MockConnection select(List<MockConnection> candidates) {
        return candidates.get(random.nextInt(candidates.size()));
    }
}
