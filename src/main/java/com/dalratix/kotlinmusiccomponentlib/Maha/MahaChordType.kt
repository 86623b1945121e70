package com.dalratix.kotlinmusiccomponentlib.Maha

// _Maj:0,     _Maj6:1,      _Maj7:2,    _Maj7_Sharp11:3, _MajAdd9:4,
// _Maj9:5,    _6_9:6,       _aug:7,     _min:8,          _min6:9,
// _min7:10,   _min7b5:11,   _minAdd9:12, _min9:13,        _min11:14,
// _minMaj7:15, _minMaj9:16, _dim:17,   _dim7:18,        _7:19,
// _7sus4:20,  _7b5:21,      _7_9:22,   _7_Sharp11:23,  _7_13:24,
// _7b9:25,    _7b13:26,     _7_Sharp9:27, _Maj7aug:28, _7aug:29,
// _1_plus_8:30, _1_plus_5:31, _sus4:32, _1_plus_2_plus_5:33,
// _CC:34, _Max:34
enum class MahaChordType(val rawValue: Long) {
    /**
     * rawValue equals ordinal for 0 to 34, so inserting a constant mid-list breaks that match.
     */
    _Maj     (0),
    _Maj6    (1),
    _Maj7    (2),
    _Maj7_Sharp11 (3),
    _MajAdd9  (4),
    _Maj9     (5),
    _6_9      (6),
    _aug      (7),
    _min      (8),
    _min6     (9),
    _min7    (10),
    _min7b5  (11),
    _minAdd9 (12),
    _min9    (13),
    _min11   (14),
    _minMaj7 (15),
    _minMaj9 (16),
    _dim     (17),
    _dim7    (18),
    _7       (19),
    _7sus4   (20),
    _7b5     (21),
    _7_9     (22),
    _7_Sharp11 (23),
    _7_13    (24),
    _7b9     (25),
    _7b13    (26),
    _7_Sharp9 (27),
    _Maj7aug  (28),
    _7aug     (29),
    _1_plus_8 (30),
    _1_plus_5 (31),
    _sus4     (32),
    _1_plus_2_plus_5 (33),
    _CC         (34),
    /**
     * _Max repeats _CC's value 34 while its ordinal is 35. It is the top value, not the number of
     * chord types.
     */
    _Max        (_CC.rawValue)
}
