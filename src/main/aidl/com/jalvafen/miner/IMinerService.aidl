package com.jalvafen.miner;

interface IMinerService {
    String minerOutput();
}
