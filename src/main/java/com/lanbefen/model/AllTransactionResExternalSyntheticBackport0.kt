package com.lanbefen.model
